/*
 * Hosts a single ad child view and forwards the listener, size and unit id to an aer delegate
 * created in the constructor. Measuring uses the first child's measured size when that child
 * exists and is not GONE. Otherwise it uses the delegate's ad size converted to pixels. Layout
 * then centres that child inside the view's bounds.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.aer;
import com.google.android.gms.internal.asy;
import com.google.android.gms.internal.jv;

@asy
public final class b extends ViewGroup {
  /**
   * Created once in the constructor and never replaced; every getter and setter here reads or
   * writes through it.
   */
  private aer delegate;

  protected b(Context context) {
    super(context);
    this.delegate = new aer();
  }

  public final AdListener getAdListener() {
    return this.delegate.b();
  }

  public final AdSize getAdSize() {
    return this.delegate.c();
  }

  public final String getAdUnitId() {
    return this.delegate.e();
  }

  public final void setAdListener(AdListener adListener) {
    this.delegate.a(adListener);
  }

  public final void setAdSize(AdSize adSize) {
    // The delegate's setter takes an array, so the single size is wrapped in a one-element array.
    this.delegate.a(new AdSize[]{adSize});
  }

  public final void setAdUnitId(String adUnitId) {
    this.delegate.a(adUnitId);
  }

  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = this.getChildAt(0);
    // A gone child takes no layout.
    if(child != null && child.getVisibility() != View.GONE) {
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      // Centres the child: with bounds 0..400 and a child 320 wide, (400 - 0 - 320) / 2 = 40, so
      // the child spans 40..360. A child wider than the parent gets a negative offset.
      int childLeft = (right - left - width) / 2;
      int childTop = (bottom - top - height) / 2;
      child.layout(childLeft, childTop, width + childLeft, height + childTop);
    }
  }

  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View child = this.getChildAt(0);
    int width;
    // Starts at zero so that when no ad size is found, the height stays 0 while width is set to 0
    // explicitly.
    int height = 0;
    if(child != null && child.getVisibility() != View.GONE) {
      this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    } else {
      AdSize adSize;
      // A NullPointerException from the lookup is caught so the view measures at zero width
      // instead of crashing.
      try {
        adSize = this.getAdSize();
      } catch (NullPointerException e) {
        jv.b("Unable to retrieve ad size.", e);
        adSize = null;
      }

      if(adSize != null) {
        Context context = this.getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      } else {
        width = 0;
      }
    }

    // The size is raised to the suggested minimum, then resolveSize fits it to the parent's spec.
    // For example, a wanted 320 under an AT_MOST 300 spec becomes 300, and an EXACTLY spec always
    // uses the spec's size.
    width = Math.max(width, this.getSuggestedMinimumWidth());
    height = Math.max(height, this.getSuggestedMinimumHeight());
    this.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }
}
