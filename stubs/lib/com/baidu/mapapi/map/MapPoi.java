// Stand-in for the Baidu map SDK (a renderer and a device): a named place on the map ground (this map has none).
package com.baidu.mapapi.map;

public class MapPoi {
}
