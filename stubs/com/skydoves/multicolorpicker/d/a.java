// Stand-in for the multicolorpicker library's colour listener (not served by any registry).
package com.skydoves.multicolorpicker.d;

import com.skydoves.multicolorpicker.ColorEnvelope;

public interface a {
    void a(ColorEnvelope envelope);
}
