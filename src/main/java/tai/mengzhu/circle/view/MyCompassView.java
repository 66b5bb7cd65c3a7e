/*
 * Draws a compass bitmap inside a square area of the view. Behind it is a white disc, and on top
 * are an optional label above it and a red crosshair through the center. A level marker's offset
 * from the center follows roll and pitch. compassRect is the shared state: onDraw fits it to the
 * view on the first draw after construction or reset(), and drags, pinch zooms and rotation
 * changes then move or resize it together with imageMatrix so the two stay in step. The marker is
 * repositioned in drawCompass once rollAngle or pitchAngle differs from its initial sentinel.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.djipws.ldown.R;

public class MyCompassView extends AppCompatImageView {
    public Bitmap compassBitmap; //指南针位图
    public RectF compassRect; //指南针图像的矩形区域
    public RectF imageRect; //图像的矩形区域（未经变换）
    public RectF mappedRect; //变换后图像的矩形区域
    public Bitmap levelBarBitmap;//中心标志
    /**
     * Radius in pixels of the circle the level marker may move in, recalculated by
     * updateLevelPosition as half of compassRect's width times scaleRatio.
     */
    public float radius;
    public RectF levelBarRect;
    public Matrix imageMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;

    /**
     * Cleared by reset(); while false, the next onDraw recomputes compassRect and imageMatrix from
     * the view size.
     */
    public boolean initialized = false;
    public float lastTouchX;
    public float lastTouchY;
    public boolean isDragging;
    /**
     * Fraction of compassRect's width used as the level circle's diameter; with 0.25 and a
     * 720-pixel compass the circle radius is 90.
     */
    public double scaleRatio = 0.25;
    /**
     * Center of the level marker in view coordinates, set to the compass center on the first draw.
     */
    public final PointF levelPoint = new PointF();
    /**
     * Sentinel meaning no attitude has been set; drawCompass moves the marker only when either
     * angle differs from it.
     */
    public double rollAngle = -1000000000000.0;
    public double pitchAngle = -1000000000000.0;
    public String label = "";
    /**
     * Rotation of the compass image in degrees, applied again whenever the first-draw setup runs.
     */
    public float rotationAngle;

    public MyCompassView(Context context) {
        this(context, null);
    }

    public MyCompassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCompassView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        init(context);
    }

    public final void init(Context context) {
        //手势识别器
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        //指南针显示区域、图像区域、映射区域及中心标区域
        compassRect = new RectF();
        imageRect = new RectF();
        mappedRect = new RectF();
        levelBarRect = new RectF();
        //设置位图选项，编码方式为 ARGB_8888，不缩放
        BitmapFactory.Options options = new BitmapFactory.Options();
        //解码处理方式，采用ARGB_8888
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //采样率为1，不缩小图片
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false; //解码完整图片，而不只是尺寸
        //加载指南针底图
        compassBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.compass_1, options);
        //加载水平仪中心标图片
        levelBarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_level_bar, options);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //使用setImageMatrix前，必须将ScaleType设置为ScaleType.MATRIX
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }
        super.onDraw(canvas);
        //初始化
        if (!initialized) {
            initialized = true;
            // compassRect becomes the largest centered square: in a 1080x720 view it spans left
            // 180, right 900, top 0, bottom 720; in a portrait view the vertical margins are used
            // instead.
            if (getWidth() > getHeight()) {
                compassRect.top = 0;
                compassRect.left = (getWidth() - getHeight()) / 2f;
                compassRect.right = getWidth() - (getWidth() - getHeight()) / 2f;
                compassRect.bottom = getHeight() * 1f;
            } else {
                compassRect.top = (getHeight() - getWidth()) / 2f;
                compassRect.left = 0;
                compassRect.bottom = getHeight() - (getHeight() - getWidth()) / 2f;
                compassRect.right = getWidth() * 1f;
            }
            //rect 中指南针图像的矩形区域
            imageRect.set(0, 0, compassBitmap.getWidth(), compassBitmap.getHeight());
            // CENTER keeps the bitmap's aspect ratio and centers it in compassRect; the rotation
            // is then applied about that same center.
            imageMatrix.setRectToRect(imageRect, compassRect, Matrix.ScaleToFit.CENTER);
            levelPoint.set(compassRect.centerX(), compassRect.centerY());
            imageMatrix.postRotate(rotationAngle, compassRect.centerX(), compassRect.centerY());
        }
        //应用图像矩阵
        setImageMatrix(imageMatrix);
        //设置画笔
        Paint paint = new Paint();
        //设置消除锯齿
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(5);
        //文本，在指北针的上面
        if (!label.isEmpty()) {
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_22));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#090506"));
            canvas.drawText(label, compassRect.centerX(), compassRect.top - 35, paint);
        }
        //将图像的矩形区域按当前的图像矩阵映射到mappedRect
        imageMatrix.mapRect(mappedRect, imageRect);
        //绘制白色底圆和水平仪中心标
        drawCompass(canvas);

        // Any drift of the bitmap center from compassRect's center, for example after a pinch, is
        // removed before the bitmap is drawn; setImageMatrix above received the matrix before this
        // shift.
        if (Math.abs(mappedRect.centerX() - compassRect.centerX()) > 0 ||
                Math.abs(mappedRect.centerY() - compassRect.centerY()) > 0) {
            imageMatrix.postTranslate(compassRect.centerX() - mappedRect.centerX(),
                    compassRect.centerY() - mappedRect.centerY());
        }
        paint.setColor(Color.WHITE);
        // Drawn after drawCompass, so the compass bitmap lies on top of the white disc and the
        // level marker.
        canvas.drawBitmap(compassBitmap, imageMatrix, paint);

        // Two 4-pixel-wide red bars cross at compassRect's center and span its full width and
        // height.
        paint.setColor(Color.parseColor("#ff0000"));
        canvas.drawRect(compassRect.centerX() - 2f, compassRect.top, compassRect.centerX() + 2f,
                compassRect.bottom, paint);
        canvas.drawRect(compassRect.left, compassRect.centerY() - 2f, compassRect.right,
                compassRect.centerY() + 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //在onDraw方法中，初始化图像和设置文本和画笔对象，可以在onTouchEvent方法中处理触摸事件，
        // 判断触摸点是否在指南针图像区域内，如果是则进行手势比例因子检测和拖动操作，否则调用父类的onTouchEvent方法处理
        if (compassRect.contains(event.getX(), event.getY())) {
            // Every event inside the compass reaches the scale detector, so a pinch zooms while
            // the switch below handles panning.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    isDragging = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 多指操作时停止拖动
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isDragging) {
                        float dx = event.getX() - lastTouchX;
                        float dy = event.getY() - lastTouchY;
                        //滑动的时候不让图片边界超出指南针有效部分
                        // 最大可见指南针区域（默认就是最大区域）
                        if (compassRect.width() <= getWidth()) {
                            if (dx < 0 && compassRect.left + dx < 0) {
                                dx = -compassRect.left;
                            } else if (dx > 0 && compassRect.right + dx > getWidth()) {
                                dx = getWidth() - compassRect.right;
                            }
                        } else {
                            // When the compass is wider than the view, dx is limited so neither
                            // edge pulls inside the view: with left -60 and right 1140 in a
                            // 1080-wide view, dx -100 becomes -60 and the right edge stops at
                            // 1080.
                            if (dx < 0 && compassRect.right + dx < getWidth()) {
                                dx = -(compassRect.right - getWidth());
                                //判断有效部分区域（移动之后有效部分内容没有超出）
                            } else if (dx > 0 && compassRect.left + dx > 0) {
                                dx = -compassRect.left;
                            }
                        }
                        if (compassRect.height() <= getHeight()) {
                            if (dy < 0 && compassRect.top + dy < 0) {
                                dy = -compassRect.top;
                            } else if (dy > 0 && compassRect.bottom + dy > getHeight()) {
                                dy = getHeight() - compassRect.bottom;
                            }
                        } else {
                            if (dy < 0 && compassRect.bottom + dy < getHeight()) {
                                dy = -(compassRect.bottom - getHeight());
                                //判断有效部分区域（移动之后有效部分内容没有超出）
                            } else if (dy > 0 && compassRect.top + dy > 0) {
                                dy = -compassRect.top;
                            }
                        }
                        // Motion is zeroed on any axis where the compass fits inside the view, so
                        // only a compass enlarged past the view can be panned.
                        dx = compassRect.width() <= getWidth() ? 0 : dx;
                        dy = compassRect.height() <= getHeight() ? 0 : dy;
                        // Matrix and compassRect shift by the same dx and dy so hit tests, zoom
                        // and drawing agree on where the compass is.
                        imageMatrix.postTranslate(dx, dy);
                        // 调用setImageMatrix方法重新设置图像矩阵
                        setImageMatrix(imageMatrix);
                        //更新为最新的区域
                        compassRect.left += dx;
                        compassRect.right += dx;
                        compassRect.top += dy;
                        compassRect.bottom += dy;
                        // Storing the latest position makes each move contribute only its own
                        // increment.
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }
                    break;
                // After a finger lifts, dragging stays off until a fresh ACTION_DOWN, so the
                // remaining finger does not jump the compass.
                case MotionEvent.ACTION_POINTER_UP:
                    // 有手指抬起时停止拖动
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    break;
            }
            // Returning true keeps the rest of a gesture that starts inside the compass coming to
            // this view; touches outside fall through to the ImageView.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Compares the squared distance from compassRect's center with radius squared, avoiding a
     * square root; a point exactly on the circle counts as inside.
     */
    public final boolean isOutsideCircle(PointF point, double radius) {
        double d = (point.x - compassRect.centerX()) * (point.x - compassRect.centerX()) +
                (point.y - compassRect.centerY()) * (point.y - compassRect.centerY()) - radius * radius;
        return d > 0;
    }

    /**
     * Moves an outside point in place onto the circle along the line from the center: with center
     * (500,500), radius 100 and point (700,500) the angle is 0 and the point becomes (600,500).
     */
    public final void clampToCircle(PointF point, double radius) {
        if (isOutsideCircle(point, radius)) {
            double radian = Math.atan2((point.y - compassRect.centerY()),
                    (point.x - compassRect.centerX()));
            point.set((float) (compassRect.centerX() + radius * Math.cos(radian)),
                    (float) (compassRect.centerY() + radius * Math.sin(radian)));
        }
    }

    public Bitmap getCompassBitmap() {
        return compassBitmap;
    }

    public void setCompassBitmap(Bitmap compassBitmap, Integer width, Integer height) {
        this.compassBitmap = compassBitmap;
        // scaleRatio becomes height/width and later sizes the level circle; without both widths the
        // current ratio stays. reset() makes the next onDraw refit the new bitmap.
        if (width != null && height != null && width > 0) {
            this.scaleRatio = (height * 1.0) / width;
        }
        reset();
    }

    /**
     * Back to the built-in compass and its level circle.
     */
    public void resetCompass() {
        // Decoded with default options, unlike init; scaleRatio returns to its initial 0.25.
        compassBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.compass_1);
        scaleRatio = 0.25;
        reset();
    }

    /**
     * A new matrix and a cleared flag make the next onDraw refit compassRect to the view,
     * discarding any pan or zoom while keeping rotationAngle.
     */
    public final void reset() {
        initialized = false;
        imageMatrix = new Matrix();
        invalidate();
    }

    /**
     * Restores the compass to a centered square of the view's shorter side only when it has become
     * narrower than that; a larger compass is left as is. The rotation pivot is the mapped center,
     * which after the CENTER fit equals compassRect's center.
     */
    public final void fitCompassRect() {
        int miniRec;
        if (getWidth() > getHeight()) {
            miniRec = getHeight();
        } else {
            miniRec = getWidth();
        }
        if (compassRect.width() < miniRec) {
            compassRect.left = getWidth() / 2f - miniRec / 2f;
            compassRect.right = getWidth() / 2f + miniRec / 2f;

            compassRect.top = getHeight() / 2f - miniRec / 2f;
            compassRect.bottom = getHeight() / 2f + miniRec / 2f;
            imageMatrix.setRectToRect(imageRect, compassRect, Matrix.ScaleToFit.CENTER);
            imageMatrix.mapRect(mappedRect, imageRect);
            imageMatrix.postRotate(rotationAngle, mappedRect.centerX(), mappedRect.centerY());
        }
    }

    /**
     * Zooms about compassRect's center, keeping the compass no larger than the bitmap's own pixel
     * size. It then shifts the compass so no gap opens at the view edges on any axis where the
     * compass exceeds the view.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float focusX = compassRect.centerX();
            float focusY = compassRect.centerY();
            //计算缩放后的宽 高
            float newWidth = compassRect.width() * scaleFactor;
            float newHeight = compassRect.height() * scaleFactor;

            // When the width cap applies, scaleFactor is recomputed so the matrix scale matches
            // the capped width; the height cap only changes the rect.
            if (newWidth > compassBitmap.getWidth()) {
                newWidth = compassBitmap.getWidth() * 1f;
                scaleFactor = newWidth / compassRect.width();
            }
            if (newHeight > compassBitmap.getHeight()) {
                newHeight = compassBitmap.getHeight() * 1f;
            }
            compassRect.left = focusX - newWidth / 2f;
            compassRect.right = focusX + newWidth / 2f;
            compassRect.top = focusY - newHeight / 2f;
            compassRect.bottom = focusY + newHeight / 2f;
            // preScale composes before the existing transform, so its pivot is in bitmap
            // coordinates; the centering step in onDraw realigns the bitmap with compassRect
            // afterwards.
            imageMatrix.preScale(scaleFactor, scaleFactor, focusX, focusY);

            // 限制缩放后图像的边界
            if (compassRect.width() > getWidth()) {
                if (compassRect.left > 0) {
                    imageMatrix.postTranslate(-compassRect.left, 0);
                    compassRect.left = 0;
                    compassRect.right = compassRect.left + newWidth;
                } else if (compassRect.right < getWidth()) {
                    imageMatrix.postTranslate(getWidth() - compassRect.right, 0);
                    compassRect.right = getWidth();
                    compassRect.left = compassRect.right - newWidth;
                }
            }

            if (compassRect.height() > getHeight()) {
                if (compassRect.top > 0) {
                    imageMatrix.postTranslate(0, -compassRect.top);
                    compassRect.top = 0;
                    compassRect.bottom = compassRect.top + newHeight;
                } else if (compassRect.bottom < getHeight()) {
                    imageMatrix.postTranslate(0, getHeight() - compassRect.bottom);
                    compassRect.bottom = getHeight();
                    compassRect.top = compassRect.bottom - newHeight;
                }
            }

            // Redraw so onDraw recenters and repaints at the new size.
            invalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            //手势结束之后，让指南针被限制在父容器之内
            fitCompassRect();
        }
    }

    // 释放Bitmap对象
    public void recycle() {
        // Call only when the view will no longer draw, since onDraw and drawCompass use both
        // bitmaps.
        compassBitmap.recycle();
        compassBitmap = null;
        levelBarBitmap.recycle();
        levelBarBitmap = null;
    }

    /**
     * 设置横滚角和俯仰角，并重绘仪表
     */
    public void setAngles(double rollAngle, double pitchAngle) {
        // convertCoordinate reads both angles as radians; invalidate makes drawCompass move the
        // marker.
        this.rollAngle = rollAngle;
        this.pitchAngle = pitchAngle;
        this.invalidate();
    }

    /**
     * 所要显示的文本，及图像的旋转角度
     */
    public void setLabelAndRotation(float rotationAngle, String label) {
        // label must be non-null, as onDraw calls isEmpty on it.
        this.label = label;
        //先将矩阵恢复到初始状态，再进行旋转
        imageMatrix.setRectToRect(imageRect, compassRect, Matrix.ScaleToFit.CENTER);
        imageMatrix.mapRect(mappedRect, imageRect);
        // rotationAngle is in degrees, and the pivot equals compassRect's center after the CENTER
        // fit. Because the matrix is rebuilt from compassRect, the current zoom size is kept while
        // earlier rotations are dropped.
        imageMatrix.postRotate(rotationAngle, mappedRect.centerX(), mappedRect.centerY());
        this.rotationAngle = rotationAngle;
        setImageMatrix(imageMatrix);
    }

    /**
     * 画白色底圆和水平仪中心标
     */
    public final void drawCompass(Canvas canvas) {
        Paint paint = new Paint();
        paint.setDither(true);//开启抖动处理（dither）
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // The white disc's diameter is compassRect's width.
        canvas.drawCircle(compassRect.centerX(), compassRect.centerY(), compassRect.width() / 2, paint);
        // Converting to double keeps the division from truncating. The marker keeps its share of
        // the compass width from the source bitmaps: a 100-pixel marker on a 1000-pixel compass
        // drawn 720 wide is 72 pixels.
        double ratio = Double.parseDouble(String.valueOf(levelBarBitmap.getWidth())) / compassBitmap.getWidth();
        double childLength = compassRect.width() * ratio;
        // 更新姿态时需要更新中心标位置
        if (rollAngle != -1000000000000.0 || pitchAngle != -1000000000000.0) {
            // updateLevelPosition reads levelBarRect's width before it is set below, so it uses
            // the size from the previous draw, which is zero the first time.
            updateLevelPosition();
        }
        levelBarRect.set((float) (levelPoint.x - childLength / 2),
                (float) (levelPoint.y - childLength / 2),
                (float) (levelPoint.x + childLength / 2),
                (float) (levelPoint.y + childLength / 2));
        Rect srcRect = new Rect(0, 0, levelBarBitmap.getWidth(), levelBarBitmap.getHeight());
        canvas.drawBitmap(levelBarBitmap, srcRect, levelBarRect, paint);
    }

    // 将roll,pitch 转换为屏幕坐标
    public final void convertCoordinate(double rollAngle, double pitchAngle, double maxRadius) {
        // A quarter turn (pi/2 radians) maps to maxRadius. With maxRadius 80, a roll of pi/8 gives
        // x -20, and after the sign flip in levelPoint.set the marker sits 20 pixels right of
        // center; positive pitch moves it down.
        double perAngle = maxRadius / Math.toRadians(90);
        double x = -(perAngle * rollAngle);
        double y = -(perAngle * pitchAngle);
        // Each axis is first clamped to a square of half-side maxRadius; clampToCircle then pulls
        // corner positions onto the circle.
        if (x < -maxRadius) {
            x = -maxRadius;
        } else if (x > maxRadius) {
            x = maxRadius;
        }
        if (y < -maxRadius) {
            y = -maxRadius;
        } else if (y > maxRadius) {
            y = maxRadius;
        }
        Log.d("MyImageView1", "convertCoordinate: " + x + "," + y + "      "
                + perAngle + "      radius: " + maxRadius + "    rollAngle: " + rollAngle + "    pitchAngle: " + pitchAngle);
        levelPoint.set((float) (compassRect.centerX() - x), (float) (compassRect.centerY() - y));
    }

    // 更新中心标位置
    public void updateLevelPosition() {
        // Example: a 720-wide compass with scaleRatio 0.25 gives radius 90. Subtracting half a
        // 72-pixel marker leaves maxRadius 54, so the marker's edge stays inside the circle.
        radius = Float.valueOf(String.valueOf(compassRect.width() * scaleRatio)) / 2;
        float maxRadius = radius - Float.valueOf(String.valueOf(levelBarRect.width())) / 2;
        convertCoordinate(rollAngle, pitchAngle, maxRadius);
        clampToCircle(levelPoint, maxRadius);
    }
}
