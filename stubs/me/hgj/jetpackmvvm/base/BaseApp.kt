// Stand-in for JetpackMvvm's application base (me.hgj.jetpackmvvm), which no registry serves.
package me.hgj.jetpackmvvm.base

import android.app.Application

open class BaseApp : Application()
