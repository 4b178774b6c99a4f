/*
 * Declares an empty class with no fields or methods.
 */
package com.pelnodor.qiaoliguoji.service;

public class PairServiceA {
}
