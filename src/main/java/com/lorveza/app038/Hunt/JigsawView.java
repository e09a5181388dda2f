/*
 * Renders a sliding-piece puzzle from a PuzzleBoard and one source Bitmap, and turns touches into
 * board calls. onDraw paints the resting pieces, then the highlighted cells shifted by the drag,
 * then an optional pause overlay. A touch down calls selectTile on the cell under the finger,
 * moves update the drag offset, and lifting calls moveGroup and reports the result to the
 * PuzzleListener. Touch handling reuses the piece sizes from the last draw, and setImage must be
 * called before a puzzle is drawn.
 */
package com.lorveza.app038.Hunt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.txzh.game.model.Cell;

import java.util.HashMap;
import java.util.Vector;

/**
 * Draws the board by cutting the image into a grid. Cell [i][j] shows the image piece named by the
 * Cell stored there, and highlighted cells are drawn shifted by the drag distance.
 */
public class JigsawView extends View
{
    private PuzzleBoard puzzle;
    private Bitmap image;
    /**
     * On-screen cell size in pixels. It is recomputed on every onDraw and read by onTouchEvent to
     * turn a touch point into a row and column.
     */
    private int pieceWidth;
    private int pieceHeight;
    private PuzzleListener listener;
    /**
     * Drag distance from the touch-down point, added to each highlighted cell's position when
     * drawing.
     */
    private float offsetX;
    private float offsetY;
    private int touchDownX;
    private int touchDownY;
    Paint piecePaint = new Paint();
    private HashMap<Cell, Bitmap> bitmapCache;
    private boolean paused;
    private Paint overlayPaint;
    private String pauseText;
    private Paint textPaint;
    private Context context;
    
    public JigsawView(Context context)
    {
        this(context, null);
    }
    
    public JigsawView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public JigsawView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        piecePaint.setAntiAlias(true);
        bitmapCache = new HashMap<Cell, Bitmap>();
        paused = false;
        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(Color.BLACK);
        // An alpha of 204 out of 255 makes the pause overlay about 80% opaque black.
        overlayPaint.setAlpha(204);
        pauseText = "Pause";
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        this.context = context;

    }
    
    public final PuzzleBoard getPuzzle()
    {
        return this.puzzle;
    }
    
    public final void setImage(Bitmap image)
    {
        this.image = image;
    }
    
    public final void setPuzzle(PuzzleBoard puzzle)
    {
        this.puzzle = puzzle;
    }
    
    public final void setListener(PuzzleListener listener)
    {
        this.listener = listener;
    }
    
    public final void refresh()
    {
        invalidate();
    }
    
    public final void pause()
    {
        this.paused = true;
        invalidate();
    }
    
    public final void resume()
    {
        this.paused = false;
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        if (puzzle == null)
            return;
        Cell[][] tiles = puzzle.getTiles();
        Vector<Cell> movingTiles = puzzle.getHighlightedCells();
        // Source piece size inside the bitmap, kept separate from the screen piece size. A 600x600
        // image on a 3x3 board gives 200x200 source pieces, and a 480x480 view gives 160x160
        // screen pieces, with remainders cut off.
        int w = (int) ((float) image.getWidth() / puzzle.getColumns());
        int h = (int) ((float) image.getHeight() / puzzle.getRows());       
        pieceWidth = (int) ((float)getWidth() / puzzle.getColumns());
        pieceHeight = (int) ((float)getHeight() / puzzle.getRows());
        

        // resting tiles first, so the dragged ones are drawn on top
        for (int i = 0; i < tiles.length; i++)
        {
            for (int j = 0; j < tiles[i].length; j++)
            {
                
                Cell tile = tiles[i][j];
                // contains compares with equals against a fresh Cell for this cell.
                if (!movingTiles.contains(new Cell(i, j)))
                {
                    if (tile != null)
                    {
                        // The Cell stored at [i][j] names the image piece shown here. In the
                        // example above, a Cell with row 2 and column 1 copies the source rect
                        // (200, 400, 400, 600), and a null cell stays empty.
                        Rect src = new Rect(tile.getColumn() * w,
                                            tile.getRow() * h,
                                            tile.getColumn() * w + w,
                                            tile.getRow() * h + h);
                        
                        Rect dest = new Rect(pieceWidth * j, 
                                pieceHeight * i, 
                                pieceWidth * j + pieceWidth, 
                                pieceHeight * i + pieceHeight);
                        canvas.drawBitmap(image, src, dest, piecePaint);
                    }
                }
            }
        }
        // The second pass draws the highlighted cells at their grid spot plus the drag offset, so
        // they cover the resting pieces they pass over.
        for (int i = 0; i < tiles.length; i++)
        {
            for (int j = 0; j < tiles[i].length; j++)
            {
                Cell tile = tiles[i][j];
                if (movingTiles.contains(new Cell(i, j)))
                {
                    if (tile != null)
                    {
                        Rect src = new Rect(tile.getColumn() * w,
                                            tile.getRow() * h,
                                            tile.getColumn() * w + w,
                                            tile.getRow() * h + h);
                        int left = (int)(pieceWidth * j + offsetX);
                        int top = (int)(pieceHeight * i + offsetY);
                        int right = left + pieceWidth;
                        int bottom = top + pieceHeight;
                        Rect dest = new Rect(left, 
                                            top, 
                                            right, 
                                            bottom);
                        canvas.drawBitmap(image, src, dest, piecePaint);
                    }
                }
            }
        }    
        
        if (paused)
        {
            canvas.drawRect(new Rect(0, 0, this.getWidth(), this.getHeight()), overlayPaint);
            
            // Text size is a tenth of the view width, 48 px on a 480-wide view. The same amount is
            // subtracted from the height before halving to place the baseline.
            textPaint.setTextSize(this.getWidth() / 10);
            canvas.drawText(pauseText, 
                    (this.getWidth() - textPaint.measureText(pauseText)) / 2, 
                    ((this.getHeight() - (this.getWidth() / 10)) / 2), textPaint);
        }
    }
    
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super still sees every event, but its result is returned only when there is no puzzle or
        // the puzzle is solved.
        boolean r = super.onTouchEvent(event);
        
        if (puzzle == null || puzzle.isSolved())
            return r;
        
        // While paused, a touch only clears the pause and returns false. For a down event this
        // means the view gets no more events of that gesture, so the touch never moves a piece.
        if (paused)
        {
            paused = false;
            invalidate();
            return false;
        }
        
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        {
            if (listener != null)
            {
                listener.onPickedUp();
            }
            this.touchDownX = (int)event.getX();
            this.touchDownY = (int)event.getY();
            // Row comes from y and column from x. With 160 px pieces, a touch at x 250, y 100
            // selects row 0, column 1.
            int i = (int) (event.getY() / pieceHeight);
            int j = (int) (event.getX() / pieceWidth);
            puzzle.selectTile(i, j);
            break;
        }
        case MotionEvent.ACTION_MOVE:
        {
            offsetX = event.getX() - touchDownX;
            offsetY = event.getY() - touchDownY;
            invalidate();
            break;
        }
        case MotionEvent.ACTION_UP:
        {
            // The drop target is the cell under the release point. moveGroup decides whether the
            // move happens and returns false when it does not.
            int i = (int) (event.getY() / pieceHeight);
            int j = (int) (event.getX() / pieceWidth);
            if (puzzle.moveGroup(i, j))
            {
                if (listener != null)
                {
                    // A solving move reports only onSolved. Other accepted moves report onMoved
                    // and then onDropped(true), and refused ones report onDropped(false).
                    if (puzzle.isSolved())
                    {
                        listener.onSolved(puzzle.getMoves());
                    }
                    else
                    {
                        listener.onMoved(puzzle.getMoves());
                        listener.onDropped(true);
                    }
                }
                invalidate();
            } 
            else 
            {
                if (listener != null)
                    listener.onDropped(false);
                invalidate();
            }
            break;
        }
        } 
        // Returning true keeps the moves and the release of this gesture coming to the view.
        return true;    
    }
}
