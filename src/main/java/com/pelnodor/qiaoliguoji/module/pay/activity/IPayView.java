package com.pelnodor.qiaoliguoji.module.pay.activity;

/**
 * The screen a PayPresenter works for.
 */
public interface IPayView {
}
