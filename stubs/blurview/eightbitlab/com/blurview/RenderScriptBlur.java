// Stand-in for the BlurView library (see BlurView): the RenderScript algorithm, used before
// Android 12; it does nothing here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
