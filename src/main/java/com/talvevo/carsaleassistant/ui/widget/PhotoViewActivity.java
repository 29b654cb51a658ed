/*
 * A full-screen activity that shows one image, zoomable through PhotoView, whose path is given by
 * the "img" extra. By default, and whenever "cache" is true, the image is loaded through Universal
 * Image Loader. Otherwise the path is decoded directly as a local file. Without an "img" extra,
 * the activity finishes at once.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @ClassName: PhotoViewActivity
 */
public class PhotoViewActivity extends BaseActivity {

  PhotoView photoView;
  ProgressBar progressBar;
  private String imageSource;

  private void initViews() {
    Intent intent = getIntent();
    if (!intent.hasExtra("img")) {
      finish();
      // On this early exit photoView stays null, so onDestroyPage skips the cleanup.
      return;
    }

    progressBar = (ProgressBar) findViewById(R.id.photo_progress);
    imageSource = intent.getStringExtra("img");
    Log.i("PhotoViewLog", "mImgSrc ==" + imageSource);
    photoView = (PhotoView) findViewById(R.id.photo_view_image_view);
    photoView.setOnDoubleTapListener(new PhotoGestureListener(this));

    if (intent.getBooleanExtra("cache", true)) {
      // 是否加载过图片，若是，则读取图片缓存
      imageSource = imageSource.trim();
      ImageLoader.getInstance().displayImage(imageSource, photoView, new PhotoLoadingListener(this));
    } else {
      // decodeFile runs on the calling thread.
      photoView.setImageBitmap(BitmapFactory.decodeFile(imageSource));
    }
  }

  @Override
  public void onCreatePage(Bundle savedInstanceState) {
    enableExitAnimation = false;
    setContentView(R.layout.activity_photo_view);
    initViews();
  }

  @Override
  public boolean onMessage(Message msg) {
    return false;
  }

  @Override
  public void onPausePage() {

  }

  @Override
  public void onResumePage() {

  }

  @Override
  public void onDestroyPage() {
    if (photoView != null) {
      // Cleanup of the PhotoView attacher is done when the page is destroyed.
      photoView.getAttacher().cleanup();
    }
  }

  @Override
  public void onBackPressed() {
    finish();
    // On back, the activity finishes and slides out to the right with no enter animation.
    overridePendingTransition(0, R.anim.slide_out_right);
  }
}
