package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Declares no fields or methods, so every instance carries no state.
 */
public class GetCartModel {
}
