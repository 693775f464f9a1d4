package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

open class SimpleClassType
@JvmOverloads constructor(
        override val constructor: TypeConstructor,
        override val memberScope: MemberScope,
        override val arguments: List<TypeProjection> = emptyList(),
        override val nullable: Boolean = false,
        open val presentableName: String = "???"
) : AbstractSimpleType() {
    override fun getAnnotations(): Annotations = Annotations.EMPTY

    override fun replaceAnnotations(newAnnotations: Annotations): AbstractSimpleType = this

    override fun withMarkedNullable(newNullability: Boolean): AbstractSimpleType =
            SimpleClassType(constructor, memberScope, arguments, newNullability, presentableName)

    override fun toString() = constructor.toString() + if (arguments.isEmpty()) "" else arguments.joinToString(prefix = "<", postfix = ">")

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleClassType {
        return this
    }
}
