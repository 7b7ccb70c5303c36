// Stand-in for the WeChat Pay / Alipay SDK (billing service): answers unpaid unless a test calls setPaid(true); keeps the payment notices.
package payprovider;

import java.util.ArrayList;
import java.util.List;

public class PayProvider {

    public static class Payment {
        public final String userId, kind, itemId, itemName, way;
        public final double amount;
        public final long time;

        Payment(String userId, String kind, String itemId, String itemName, double amount, String way, long time) {
            this.userId = userId;
            this.kind = kind;
            this.itemId = itemId;
            this.itemName = itemName;
            this.amount = amount;
            this.way = way;
            this.time = time;
        }
    }

    private static final List<Payment> RECORDS = new ArrayList<Payment>();
    private static volatile boolean paid = false;

    public static void setPaid(boolean p) {
        paid = p;
    }

    /** kind: "article" | "vip" | "topup"; way: "weixin" | "zhifubao" | "balance". */
    public static synchronized boolean pay(String userId, String kind, String itemId, String itemName, double amount, String way) {
        // Nothing is charged or sent, unlike real WeChat Pay or Alipay: success needs
        // setPaid(true), and the payment is only recorded locally.
        if (!paid) return false;
        RECORDS.add(new Payment(userId, kind, itemId, itemName, amount, way, System.currentTimeMillis()));
        return true;
    }

    public static synchronized List<Payment> records() {
        return new ArrayList<Payment>(RECORDS);
    }

    public static synchronized void reset() {
        RECORDS.clear();
        paid = false;
    }
}
