/*
 * Pulls the text between matching open and close tags out of a stored string by plain substring
 * search, without any XML parsing; the content is given to the constructor or setContent, then
 * findValue is called.
 */
package com.galsalix.utils;

import android.util.Log;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class XmlParse {

    private String content;

    public XmlParse() {
        content = "";
    }

    public XmlParse(String _content) {
        content = _content;
    }

    public void setContent(String _content) {
        content = _content;
    }

    public String getConetent() {
        return content;
    }

    public ArrayList<String> findValue(String tagName) {
        ArrayList<String> values = new ArrayList<String>();

        int i = 0, correctPos = 0;
        String startTag = "<" + tagName + ">";
        String endTag = "</" + tagName + ">";

        // Empty input gives null, not an empty list.
        if ("".equals(tagName) || "".equals(content)) {
            return null;
        }

        // For "<a>x</a><a>y</a>" and tag "a", the first pass takes "x" and sets i to 5, the second
        // takes "y" and sets i to 13, and the third finds no start tag, giving ["x","y"].
        while (correctPos > -1) {
            correctPos = content.indexOf(startTag, i);
            if (correctPos > -1) {
                int endPos = content.indexOf(endTag, i);
                if (endPos > -1) {
                    Log.i("DEBUG", "correctPos: " + correctPos + " | EndPos: " + endPos);
                    String item = content.substring(correctPos + startTag.length(), endPos);
                    // Moves past this end tag so the next search finds later tags only.
                    i = endPos + 1;
                    values.add(item);
                } else {
                    // A start tag with no end tag after i discards all items found so far.
                    return null;
                }
            }
        }

        return values;
    }
}
