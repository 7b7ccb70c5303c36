package com.dalvelia.zlfassist.beans;

// AndroidUserPackagePriceJson (v2) item keys: number, name, price, desprice (number/name as in BuyVipActivity's list; other keys ignored)
public class JoinVipPriceBean {
    private String number = "";
    private String name = "";
    private String price = "";
    private String desprice = "";

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesprice() {
        return desprice;
    }
}
