/*
 * Hosts one content view at a time and swaps it with slide animations. replaceContentView builds
 * fresh animations bound to the new content, then either adds that content at once and slides the
 * layout up into place, or first slides the layout down and, when that finishes, replaces the
 * child and slides it back in. hide() clears the content at once without animating.
 */
package alnenia.app.notebook.fragment;

import alnenia.app.view.ToastView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class FragmentLayout extends LinearLayout{
	ToastView toaster;
	
	protected Animation enterAnim;
	protected Animation restart;
	protected Animation exitAnim;

	public FragmentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		toaster = new ToastView(context);
	}
	public void setEnterAnim(Animation enterAnim) {
		this.enterAnim = enterAnim;
	}
	public Animation getEnterAnim() {
		return enterAnim;
	}
	public void setExitAnim(Animation exitAnim) {
		this.exitAnim = exitAnim;
	}
	public Animation getExitAnim() {
		return exitAnim;
	}
	public void replaceContentView(View content, int index) {
		// Passing the view that is already the first child does nothing.
		if (getChildCount() <= 0 || getChildAt(0) != content) 
		{
			//离开动画
			exitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			//进入动画
			enterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			
			restart = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			// New animation objects are created on each replace, so the listeners wired in init
			// capture this call's content.
			init(content);
			if(index < 2)
				enterAnim.setDuration(238);

			//将View加入
			if(getChildCount() == 0) {
				addView(content);
				startAnimation(enterAnim);
			} else
				startAnimation(restart);
		}
	}
	public void addView(View child) {
		// Children fill the width and take their own height.
		super.addView(child, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	public void hide() {
		removeAllViews();
	}
	
	/*
	 * 重置动画
	 */
	private void init(final View content) {
		//离开动画监听器
		exitAnim.setAnimationListener(new Animation.AnimationListener() { //离开后就移除
			public void onAnimationEnd(Animation animation) {
				removeAllViews();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		});
		exitAnim.setDuration(180);				//离开动画效果持续180毫秒
		exitAnim.setInterpolator(new AnticipateInterpolator(getTension()));	//先回去

		enterAnim.setDuration(238);			//进入Duration
		enterAnim.setInterpolator(new DecelerateInterpolator());
		
		// The new content is attached only after the layout has fully slid out, 180 ms later.
		restart.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				removeAllViews();
				addView(content);
				startAnimation(enterAnim);	
			}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationStart(Animation animation) {}
		});	
		restart.setDuration(180);
		restart.setInterpolator(new AccelerateInterpolator());
	}
	private float getTension() {
		// Math.random() is in [0, 1), so the tension falls in [0.5, 1.5); a higher value makes the
		// exit pull back further before moving.
		return (float) Math.random() + 0.5f;
	}
}
