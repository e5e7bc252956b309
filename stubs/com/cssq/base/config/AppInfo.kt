// Stand-in for the maker's com.cssq.base library, which no registry serves: the build's channel.
package com.cssq.base.config

object AppInfo {
    var channel = "default"
}
