/*
 * Draws one mark of a finger painting as its own view: either a filled dot at a point, or a thick
 * line from an earlier point to this one, in one fixed colour. Each touch event on the canvas adds
 * new instances, so a picture is a stack of these views.
 */
package com.PrileRo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class Ball extends View {
	private final float x;
	private final float y;
	private final int r;
	private final Path path;
	private final float xold;
	private final float yold;
	private final int touchtype;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Ball(Context context, float centerx, float centery, int radius, int currentcolor, Path activepath, int type, float oldx, float oldy) {
		super(context);
		mPaint.setColor(currentcolor);
		x = centerx;
		y = centery;
		// The radius arrives as a scale where 100 gives a 10-pixel dot; integer division drops the
		// remainder, so 105 also gives 10 and anything under 10 gives 0.
		r = radius/10;
		path = activepath;
		touchtype = type;
		xold = oldx;
		yold = oldy;
	}
	@Override
    protected void onDraw(Canvas canvas) {
 
        super.onDraw(canvas);
        if (touchtype == 1) 
        {
        	canvas.drawCircle(x, y, r, mPaint);  		
        
        }
        if (touchtype == 2)
        {
       	// Clearing the path first means that drawing this view again never adds a second copy of
       	// the segment.
       	path.rewind();
       	path.moveTo(xold, yold);
        path.lineTo(x, y);
        mPaint.setStyle(Paint.Style.STROKE);
    	// The stroke is as wide as the dot's diameter, so a segment lines up with the round dots
    	// drawn at its ends.
    	mPaint.setStrokeWidth(r*2);
        canvas.drawPath(path, mPaint); 
        
        }        
    }
	
	

}
