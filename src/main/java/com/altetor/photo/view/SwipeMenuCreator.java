/*
 * Single-method callback that is handed a SwipeMenu through create.
 */
package com.altetor.photo.view;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
