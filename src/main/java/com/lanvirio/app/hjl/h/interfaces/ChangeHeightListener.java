/*
 * Callback that hands its implementer a height and an index.
 */
package com.lanvirio.app.hjl.h.interfaces;

public interface ChangeHeightListener {
    //修改布局大小
    public void changeData(int height,int index);
}
