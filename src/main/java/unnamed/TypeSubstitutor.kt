package unnamed

abstract class TypeSubstitutor : TypeSubstitution() {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createFromMapWithFlag(map: Map<TypeConstructor, TypeProjection>, canApproximate: Boolean = false): TypeSubstitutor = object : TypeSubstitutor() {
            override fun getReplacement(key: TypeConstructor): TypeProjection? = map[key]
            override fun isEmpty(): Boolean = map.isEmpty()
            override fun canApproximate(): Boolean = canApproximate
        }

        @JvmStatic
        fun createFromTypeParameters(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            val parameters = typeConstructor.parameters
            if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration == true) {
                return createFromMapWithFlag(typeConstructor.parameters.map { it.typeConstructor }.zip(arguments).toMap())
            }
            return IndexedParametersSubstitution(parameters, arguments)
        }

        @JvmStatic
        fun createFromKotlinType(kotlinType: KotlinType): TypeSubstitution = createFromTypeParameters(kotlinType.constructor, kotlinType.arguments)
    }

    override fun getReplacement(key: KotlinType): TypeProjection? = getReplacement(key.constructor)
    abstract fun getReplacement(key: TypeConstructor): TypeProjection?
}
