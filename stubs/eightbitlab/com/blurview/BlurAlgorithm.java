// Stand-in for BlurAlgorithm of BlurView (com.eightbitlab:blurview), not served by any registry.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
