// Stand-in for DSBridge (wendu.dsbridge, served only outside Maven Central): its WebView, used as a plain WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * No JavaScript bridge here, unlike DSBridge's DWebView with its addJavascriptObject.
 */
public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
