/*
 * Chains then calls into tuples: 1.then("a").then(true) gives NTuple3(1, "a", true), each step
 * copying earlier fields and appending one.
 */
package level.travel.model.core

/**
 * On an NTuple6 this generic form applies, nesting the tuple as t1.
 */
fun <T1, T2> T1.then(other: T2): NTuple2<T1, T2> = NTuple2(this, other)
fun <T1, T2, T3> NTuple2<T1, T2>.then(other: T3): NTuple3<T1, T2, T3> = NTuple3(t1, t2, other)
fun <T1, T2, T3, T4> NTuple3<T1, T2, T3>.then(other: T4): NTuple4<T1, T2, T3, T4> = NTuple4(t1, t2, t3, other)
fun <T1, T2, T3, T4, T5> NTuple4<T1, T2, T3, T4>.then(other: T5): NTuple5<T1, T2, T3, T4, T5> = NTuple5(t1, t2, t3, t4, other)
fun <T1, T2, T3, T4, T5, T6> NTuple5<T1, T2, T3, T4, T5>.then(other: T6): NTuple6<T1, T2, T3, T4, T5, T6> = NTuple6(t1, t2, t3, t4, t5, other)
