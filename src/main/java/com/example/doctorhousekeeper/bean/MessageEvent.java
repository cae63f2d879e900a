/*
 * Pairs an int type with an Object content through plain getters and setters; type defaults to 0
 * and content to null.
 */
package com.example.doctorhousekeeper.bean;

public class MessageEvent {

    private int type;
    private Object content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
