/*
 * One shared map keyed by each component's exact runtime class. Registering another component of
 * that class replaces the first, and get matches exact classes only, returning null when none is
 * registered.
 */
package com.server.auditor.ssh.client.utils

/**
 * Holds the app's components, one a type.
 */
class ComponentRegistry private constructor() {
    private val components = HashMap<Class<*>, Any>()

    fun register(component: Any) {
        components[component.javaClass] = component
    }

    fun <T> get(type: Class<T>): T? = type.cast(components[type])

    companion object {
        private val instance = ComponentRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
