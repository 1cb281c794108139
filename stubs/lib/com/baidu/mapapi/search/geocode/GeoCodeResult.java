// Stand-in for the Baidu map SDK (a renderer and a device): a geocoding answer (never asked for here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
