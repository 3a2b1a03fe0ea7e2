// Stand-in for Tencent Cloud TTS's offline-licence info (not served); the app only receives it.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth

class QCloudOfflineAuthInfo
