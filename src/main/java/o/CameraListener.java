/*
 * Declares two callback contracts for items held in CameraListenerCC.Window objects. One reports
 * loaded windows and removed or changed index ranges; the other reports window replacement and
 * inserted or moved ranges. Each attach method takes a listener and returns one of the same type.
 */
package o;

interface CameraListener<T>
{
    Listener<T> attachListener(Listener<T> listener);
    
    BufferListener<T> attachBufferListener(BufferListener<T> listener);
    
    interface BufferListener<T>
    {
        void onWindowChanged(final int index, final CameraListenerCC.Window<T> window);
        
        void onRangeInserted(final int start, final int count);
        
        void onRangeMoved(final int from, final int to);
    }
    
    interface Listener<T>
    {
        void onItemRemoved(final int index);
        
        void onWindowLoaded(final CameraListenerCC.Window<T> window);
        
        void onRangeRemoved(final int start, final int count);
        
        void onRangeChanged(final int rangeStart, final int rangeEnd, final int extendedStart, final int extendedEnd, final int hint);
    }
}
