/*
 * Wraps one response string, which the constructor or the setter stores and the getter returns
 * unchanged; toString prints it inside braces.
 */
package com.pelnodor.qiaoliguoji.module.search.adapter;

public class Translate {

    private String Response;

    public Translate(String response) {
        Response = response;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    @Override
    public String toString() {
        return "Response{ " + Response + "}";
    }

}
