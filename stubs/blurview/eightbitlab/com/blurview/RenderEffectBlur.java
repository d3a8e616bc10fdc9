// Stand-in for the BlurView library (see BlurView): the RenderEffect algorithm, which does nothing
// here.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
