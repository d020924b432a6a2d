/*
 * Declares a public class with no fields or methods.
 */
package com.altetor.photo.adapter;

public class BoardWallShoesAdapter {
}
