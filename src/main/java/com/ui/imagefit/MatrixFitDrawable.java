package com.ui.imagefit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Scale an image to fit a parent view with a custom matrix.
 */
public final class MatrixFitDrawable extends BitmapDrawable {

    private WeakReference<ImageView> targetView;
    private float aspectRatio;
    private float verticalBias;
    private int lastBitmapWidth;
    private boolean imageSized;
    private Matrix fitMatrix;

    public MatrixFitDrawable(Resources res, Bitmap image, ImageView imageView,
            float aspectRatio, float verticalBias) {
        super(res, image);

        this.targetView = new WeakReference<ImageView>(imageView);
        this.aspectRatio = aspectRatio;
        this.verticalBias = verticalBias;

        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(new Matrix());

        // Start with a sane size for the image view
        updateViewHeight(imageView, image, false);
    }

    @Override
    public final void draw(Canvas canvas) {
        ImageView view = (this.targetView != null) ? this.targetView.get() : null;

        // Without a ratio or a target view, draw the bitmap as is
        if (this.aspectRatio == 0 || view == null) {
            super.draw(canvas);
            return;
        }
        Matrix imageDrawMatrix = null;
        final Bitmap image = getBitmap();
        final int imageWidth = image.getWidth();

        // Only recompute image matrix if image has changed size or has never
        // been created before
        if (this.fitMatrix == null || imageWidth != this.lastBitmapWidth) {
            int contentWidth, contentHeight;
            int imageHeight = image.getHeight();

            // Desired destination size
            contentWidth = getContentWidth(view);
            contentHeight = computeScaledHeight(imageWidth, imageHeight, contentWidth);

            if (imageWidth > 0 && imageHeight > 0 && contentWidth > 0 && contentHeight > 0) {
                if (this.fitMatrix == null || imageWidth != this.lastBitmapWidth) {
                    this.fitMatrix = new Matrix();
                    final float scale;
                    final float dx, dy;

                    if (imageWidth * contentHeight >= contentWidth * imageHeight) {
                        // Source is wider than target (compared to height)
                        // Scale on height, center horizontally
                        scale = (float) contentHeight / (float) imageHeight;
                        dx = (contentWidth - imageWidth * scale) * 0.5f;
                        dy = 0;
                    } else {
                        // Source is higher than target (compared to width)
                        // Scale on width
                        float dyBias;
                        scale = (float) contentWidth / (float) imageWidth;
                        if (this.verticalBias != Float.MAX_VALUE) {
                            dyBias = (1f - this.verticalBias) / 2f;
                        } else {
                            // Use source image size to define vertical bias
                            // Bound ratio to 1.5
                            float visualRatio = Math.max(1f, Math.min(1.5f, imageHeight
                                    / (float) imageWidth));
                            dyBias = (1.5f - visualRatio) / 2f + 0.25f;
                        }
                        dx = 0;
                        dy = (contentHeight - imageHeight * scale) * dyBias;

                    }
                    this.fitMatrix.setScale(scale, scale);
                    this.fitMatrix.postTranslate(dx, dy);
                    this.lastBitmapWidth = imageWidth;
                }
                // draw with the fit matrix
                imageDrawMatrix = this.fitMatrix;
            }
        } else {
            imageDrawMatrix = this.fitMatrix;
        }

        if (imageDrawMatrix != null) {
            int vPadding = view.getPaddingTop() + view.getPaddingBottom();
            int hPadding = view.getPaddingLeft() + view.getPaddingRight();

            if (vPadding > 0 || hPadding > 0) {
                canvas.clipRect(0, 0,
                        view.getWidth() - hPadding,
                        view.getHeight() - vPadding);
            }
            canvas.drawBitmap(image, imageDrawMatrix, getPaint());
        }

        // Resize view to optimal size
        if (!this.imageSized) {
            updateViewHeight(view, image, true);
        }
    }

    private void updateViewHeight(ImageView view, Bitmap image, boolean fromDraw) {
        int width = getContentWidth(view);
        if (width > 0) {
            // Goal: compute the required view height
            int desiredHeight = computeScaledHeight(image.getWidth(), image.getHeight(), width)
                    + view.getPaddingTop() + view.getPaddingBottom();

            ViewGroup.LayoutParams viewParams = view.getLayoutParams();
            if (viewParams != null) {
                if (desiredHeight != viewParams.height) {
                    viewParams.height = desiredHeight;
                    view.setLayoutParams(viewParams);
                }
                // Once sized from draw, don't resize again
                if (fromDraw) {
                    this.imageSized = true;
                }
            }
        }
    }

    private int computeScaledHeight(int imageWidth, int imageHeight, int contentWidth) {
        // Use a custom ratio if available
        float ratio = this.aspectRatio;
        if (this.aspectRatio == Float.MAX_VALUE) { // Undefined
            ratio = imageHeight / (float) imageWidth;
        }
        return (int) (ratio * contentWidth);
    }

    private static int getContentWidth(ImageView view) {
        int width = 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            width = params.width;
        }
        if (width <= 0) {
            width = view.getWidth();
        }
        if (width > 0) {
            width -= (view.getPaddingLeft() + view.getPaddingRight());
        }
        return width;
    }
}
