// Stand-in for the Baidu map SDK (a renderer and a device): a place-search answer (no place search is made here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
