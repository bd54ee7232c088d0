/*
 * Serves as a base for dialogs that supply a layout id and an initView hook. onCreate sets the
 * layout, binds views with ButterKnife, applies window size and gravity, runs initView and then
 * sets initialized. Subclasses can give a width ratio or a fixed height, and show does nothing
 * when the owning Activity is finishing or destroyed.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;

public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected boolean initialized;
    private int width,gravity;
    
    
    protected abstract void initView();
    protected abstract int getLayoutId();
    
    protected int getHeight()
	{
	    return 0;
    }
    
    @FloatRange(from = 0,to = 1)
    protected float getWidthRatio()
	{
		return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    // The layout has to be set before ButterKnife.bind so the bound views can be found, and
	    // before initView, which looks them up.
	    setContentView(getLayoutId());
		ButterKnife.bind(this);
	    applyWindowParams();
	    initView();
	    initialized = true;
    }
    
    private void applyWindowParams()
	{
	    Window dialogWindow = getWindow();
	    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度
        if (width != 0)
		{
		    lp.width = width;
        }
		else
		{
		    // Without an explicit or ratio-based width, the dialog falls back to 270dp.
		    int w = ScreenUtils.dip2px(MyApplication.getInstance(),270.0f) ;
		    lp.width = w;
        }
		if(getHeight() > 0)
		{
		    lp.height = getHeight();
        }
        
		// Any nonzero gravity argument means bottom, so passing Gravity.TOP still places the
		// dialog at the bottom.
		if(gravity == 0)
	    {
		    lp.gravity = Gravity.CENTER;
	    }
		else
	    {
		    lp.gravity = Gravity.BOTTOM;
	    }
	    
	    dialogWindow.setAttributes(lp);
	    
		// 点击Dialog外部消失
		this.setCanceledOnTouchOutside(true);
    }
    
    /**
     * 默认参数
     */
    public BaseDialog(@NonNull Context context) {
        this(context, 0,0);
    }
    
    public BaseDialog(@NonNull Context context,int gravity,int width) {
        this(context,gravity,width ,R.style.CustomDialogStyle2);
    }


    public BaseDialog(@NonNull Context context,int gravity,int width,int style) {
        super(context, style);
        this.context = context;
        // getWidthRatio is called from this constructor, before subclass field initializers run,
        // so overrides must return a constant. A ratio of 0.5 on a 1080 px screen gives 540 px and
        // replaces the width argument.
        if (getWidthRatio() <= 0)
		{
		    this.width = width;
        }
		else
		{
		    this.width = (int) (getWidthRatio() * ScreenUtils.getScreenWidth(context));
		}
		this.gravity = gravity;
    }
    
    @Override
    public void show() {
    	if(this.context == null)
			return;
    	if(this.context instanceof  Activity)
		{
			Activity activity = (Activity) this.context;
			if(activity == null)
				return;
			if(activity.isFinishing()) {
				return;
			}
			if (activity.isDestroyed()) {
				return;
			}
		}

        super.show();
    }


}
