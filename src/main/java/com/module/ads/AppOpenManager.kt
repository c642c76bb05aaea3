package com.module.ads

// App keeps a field of this type for an app-open ad; the app never creates one.
class AppOpenManager
