/*
 * A LinearLayout that inflates a loading layout and runs its frame animation only while it is
 * shown.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;

/**
 * @ClassName: LoadingAnimView
 * @Description: 加载中界面
 */
public class LoadingAnimView extends LinearLayout {

  private Context context;
  private AnimationDrawable animation;

  public LoadingAnimView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  private void initView() {
    inflate(context, R.layout.view_loading, this);
    ImageView imageView = (ImageView) findViewById(R.id.loading_anim_image_view);
    // The image's background must be an AnimationDrawable, or this cast throws during
    // construction.
    animation = (AnimationDrawable) imageView.getBackground();
  }

  /**
   * @Description: 显示正在加载界面
   */
  public void show() {
    setVisibility(VISIBLE);
    animation.start();
  }

  /**
   * @Description: 隐藏正在加载界面
   */
  public void hide() {
    setVisibility(GONE);
    animation.stop();
  }

}
