// Stand-in for StartApp's banner listener: a is received, b is failed, c is clicked.
package com.startapp.android.publish.ads.c;

import android.view.View;

public interface c {

    void a(View view);

    void b(View view);

    void c(View view);
}
