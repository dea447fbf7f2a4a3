/*
 * Shows one drawable in an ImageView drawn through a single Matrix that both pinch and one-finger
 * drag change. Touches pass through unhandled until a long press sets zoomDragOn. From then on the
 * touch listener feeds every event to the ScaleGestureDetector, which scales about the fingers'
 * focus point, and turns one-pointer moves into translations measured from the last seen position.
 */
package com.ralvovex.qikride.activities;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvovex.qikride.constants.AppConstants;

/**
 * Shows the line map set in MAP_RESOURCE. A long press turns on zoom (pinch) and drag.
 */
public class ImageScrollActivity extends Activity {

	/** Set by the app's MapInitializer before the screen opens. */
	public static int MAP_RESOURCE;

	private ImageView zoomView;
	private Matrix matrix = new Matrix();
	private boolean zoomDragOn = false;
	private float lastX, lastY;
	private ScaleGestureDetector scaleDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_scroll);
		zoomView = (ImageView) findViewById(R.id.zoomview);
		zoomView.setImageResource(MAP_RESOURCE);
		// The MATRIX scale type is what makes the view draw with the matrix given to
		// setImageMatrix.
		zoomView.setScaleType(ImageView.ScaleType.MATRIX);
		Toast.makeText(this, AppConstants.IMG_SCROLL_MSG, Toast.LENGTH_SHORT).show();
		scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// postScale compounds onto the current matrix, so two events with factor 1.1 give
				// 1.21. Scaling about the focus point keeps the spot between the fingers still.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				zoomView.setImageMatrix(matrix);
				return true;
			}
		});
		zoomView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				zoomDragOn = true;
				return true;
			}
		});
		zoomView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the event to the view's own handling, which is what
				// detects the long press. Once drag is on, every event is consumed.
				if (!zoomDragOn) {
					return false;
				}
				scaleDetector.onTouchEvent(event);
				if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					zoomView.setImageMatrix(matrix);
				}
				// Recorded on every event, including the first down, so that a move from x 100 to
				// x 112 translates by 12.
				lastX = event.getX();
				lastY = event.getY();
				return true;
			}
		});
	}
}
