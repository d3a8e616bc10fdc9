// Stand-in for the BlurView library (see BlurView): the type of the blur algorithm.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
