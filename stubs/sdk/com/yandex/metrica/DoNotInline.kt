// Stand-in for AppMetrica's DoNotInline annotation (com.yandex.android:mobmetricalib 5.x), for this build.
package com.yandex.metrica

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DoNotInline
