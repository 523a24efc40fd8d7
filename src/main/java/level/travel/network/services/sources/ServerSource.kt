/*
 * Contract for service factories: produce takes a Java Class, and createService unwraps a KClass
 * and delegates to it.
 */
package level.travel.network.services.sources

import kotlin.reflect.KClass

interface ServerSource {

    //region public api

    fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls

    fun <Cls : Any> createService(
        cls: KClass<Cls>,
    ): Cls = produce(serviceClass = cls.java)

//endregion
}
