package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Knowledge list answer. Only its Response type is referenced (as a list element type of
 * KnowledgeFragment); no member is read, so it has none.
 */
public class KnowledgeBean {

    public static class Response {
    }
}
