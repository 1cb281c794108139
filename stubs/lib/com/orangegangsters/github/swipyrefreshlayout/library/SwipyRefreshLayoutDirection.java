// Stand-in for SwipyRefreshLayout's direction enum.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
