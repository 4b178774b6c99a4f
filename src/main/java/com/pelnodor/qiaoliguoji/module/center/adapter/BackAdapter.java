/*
 * Declares an empty class with no fields or methods.
 */
package com.pelnodor.qiaoliguoji.module.center.adapter;

public class BackAdapter {
}
