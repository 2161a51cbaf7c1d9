/*
 * Turns an XML resource into a two-level map by walking pull-parser events. Each index element's
 * first attribute becomes an outer key mapped to an inner map. Each node element inside it maps
 * its own first attribute to its text. The inner map being filled is carried across events and
 * dropped at the closing index tag.
 */
package cn.dradetec.driver.util;

import android.content.res.XmlResourceParser;
import android.support.v4.util.ArrayMap;

public class XmlUtil {

    /**
     * @return 解析节点集
     */
    public static ArrayMap<String, ArrayMap<String, String>> parseNodes(XmlResourceParser parser) throws Exception {
        if (parser == null)
            return null;
        int eventType = parser.getEventType();
        // 解析节点
        ArrayMap<String, ArrayMap<String, String>> nodes = null;
        ArrayMap<String, String> nodeMap = null;
        String key;
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlResourceParser.START_DOCUMENT:// 开始文档
                    // The outer map is created only on a START_DOCUMENT event, so a parser already
                    // past that point returns null and loses every entry.
                    nodes = new ArrayMap<>();
                    break;
                case XmlResourceParser.START_TAG:// 开始元素事件
                    if ("index".equals(parser.getName())) {
                        // Attribute 0 is used whatever its name; a repeated key replaces the
                        // earlier inner map.
                        key = parser.getAttributeValue(0);
                        nodeMap = new ArrayMap<>();
                        if (nodes != null)
                            nodes.put(key, nodeMap);
                    } else if ("node".equals(parser.getName())) {
                        key = parser.getAttributeValue(0);
                        // nextText reads up to the node's end tag, so the following next() moves
                        // past it; it throws if the node contains child elements.
                        String text = parser.nextText();
                        if (nodeMap != null)
                            nodeMap.put(key, text);
                    }
                    break;
                case XmlResourceParser.END_TAG:// 结束元素事件
                    if ("index".equals(parser.getName())) {
                        // Node elements after this point, outside any index, are ignored until the
                        // next index starts.
                        nodeMap = null;
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }
        return nodes;
    }
}
