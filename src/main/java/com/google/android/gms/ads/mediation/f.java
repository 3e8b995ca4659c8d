/*
 * Holds two boolean flags, a View and a Bundle that the constructor creates empty, with getters
 * plus empty hooks that subclasses may override. No setter assigns the View, so only subclasses
 * can fill d.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.asy;

@asy
public class f {
  protected boolean a;
  protected View d;
  protected Bundle c;
  protected boolean b;

  public f() {
    this.c = new Bundle();
  }

  public View d() {
    return this.d;
  }

  public final boolean a() {
    return this.a;
  }

  public final boolean b() {
    return this.b;
  }

  public final Bundle c() {
    return this.c;
  }

  public void e() {
  }

  public final void a(boolean value) {
    this.a = value;
  }

  public final void b(boolean value) {
    this.b = value;
  }

  public void a(View view) {
  }

  public void b(View view) {
  }

  public void c(View view) {
  }
}
