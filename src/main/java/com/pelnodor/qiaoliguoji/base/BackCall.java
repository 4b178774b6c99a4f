package com.pelnodor.qiaoliguoji.base;

/**
 * Callback from adapters and dialogs to their screen: id is the tapped view's id (or a position),
 * args carry what goes with it. Subclasses override deal and may call super.
 */
public class BackCall {

    public void deal(int id, Object... args) {
    }
}
