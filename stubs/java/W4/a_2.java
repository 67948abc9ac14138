/*
 * Stand-in for the display-mask system library of dual-screen devices (DisplayMask, reached under
 * this scrambled name). The device supplies the real one; this machine has no such display, so
 * the mask found here is always empty. SgiActivity calls it only on a device that declares the
 * display-mask feature.
 */
package W4;

import android.content.Context;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class a_2 {
    private final List<Rect> m_boundingRects;

    private a_2(List<Rect> boundingRects) {
        m_boundingRects = boundingRects;
    }

    /** The mask that the device's resources describe: none here. */
    public static a_2 a(Context context) {
        return new a_2(Collections.<Rect>emptyList());
    }

    public List<Rect> b() {
        return m_boundingRects;
    }
}
