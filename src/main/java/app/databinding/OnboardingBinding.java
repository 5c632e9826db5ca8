/*
 * Abstract base for the onboarding binding: it keeps the next button, the indicator layout and the
 * RtlViewPager, and drops the three guidelines its constructor receives. No bindable variables are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final com.duolingo.open.rtlviewpager.RtlViewPager viewPager;

  /**
   * Parameter order must match the subclass's super call, which passes slot 3, the three
   * guidelines, then slot 2 and slot 1.
   */
  public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      LinearLayout indicatorLayout, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }
}
