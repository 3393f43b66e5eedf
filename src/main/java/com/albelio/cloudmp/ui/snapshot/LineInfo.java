/*
 * Holds one stroke: its kind, normal or mosaic, and its touch points in the order they were added.
 */
package com.albelio.cloudmp.ui.snapshot;

import app.cloud.core.ui.snapshot.TouchPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于对应线的信息
 */
public class LineInfo {
    public enum LineType {
        NormalLine,                  //普通线
        MosaicLine                   //马赛克线
    }

    public LineInfo(LineType type) {
        this.type = type;
    }

    public LineType type;

    public LineType getType() {
        return type;
    }

    public void addPoint(TouchPoint touchPoint) {
        this.points.add(touchPoint);
    }

    public List<TouchPoint> getPoints() {
        return points;
    }

    /**
     * drawNormalLine joins each neighbouring pair of points in this order, and drawMosaicLine
     * fills cells around each point.
     */
    public List<TouchPoint> points = new ArrayList<>();
}
