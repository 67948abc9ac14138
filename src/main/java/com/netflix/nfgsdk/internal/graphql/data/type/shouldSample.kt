/*
 * Holds five argument definitions and the ObjectType named Game, all built once when the object
 * initializes and exposed through accessor functions. Two definitions are named params and two
 * context, each a separate instance, plus one named taglineRequest. The nested diff object offers
 * a second set of accessors whose names do not match the outer ones they reach, so the forwarding
 * must be traced to know which definition a call returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

object shouldSample {
    /**
     * Each call is fully qualified because an unqualified call would resolve to this nested
     * object's own function of the same name and call itself.
     */
    object diff {
        /**
         * Reaches the params definition held in the putMetric field.
         */
        fun CompositeMetrics(): CompiledArgumentDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.CompositeMetrics()
        }

        /**
         * Reaches the context definition held in the getMetric field.
         */
        fun diff(): CompiledArgumentDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.getMetric()
        }

        /**
         * Reaches the context definition held in the set field.
         */
        fun getMetric(): CompiledArgumentDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.diff()
        }

        /**
         * Reaches the params definition held in the CompositeMetrics field.
         */
        fun putMetric(): CompiledArgumentDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.set()
        }

        /**
         * Reaches the taglineRequest definition through the outer putMetric.
         */
        fun set(): CompiledArgumentDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.putMetric()
        }

        /**
         * Returns the Game ObjectType despite the name equals.
         */
        fun equals(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.shouldSample.setIsValid()
        }
    }

    /**
     * Argument definition params
     */
    private val CompositeMetrics: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params")
            .build()

    /**
     * Argument definition params
     */
    private val putMetric: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params")
            .build()

    /**
     * Argument definition context
     */
    private val set: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("context")
            .build()

    /**
     * Argument definition context
     */
    private val getMetric: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("context")
            .build()

    /**
     * Argument definition taglineRequest
     */
    private val equals: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("taglineRequest")
            .build()

    /**
     * Type Game
     */
    private val setIsValid: ObjectType = ObjectType.Builder("Game")
            .interfaces(
        listOf(
          ExtLogger.type,
          getParentView.getMetric.set(),
          Navigate.getType(),
          PresenceInfoResult.getMetric.set(),
          insertEntry.CompositeMetrics.getMetric()
        ))
            .build()

    /**
     * Outer accessor names differ from the fields they return; here CompositeMetrics returns the
     * putMetric field.
     */
    fun CompositeMetrics(): CompiledArgumentDefinition {
      return putMetric
    }

    fun diff(): CompiledArgumentDefinition {
      return set
    }

    fun getMetric(): CompiledArgumentDefinition {
      return getMetric
    }

    fun putMetric(): CompiledArgumentDefinition {
      return equals
    }

    fun set(): CompiledArgumentDefinition {
      return CompositeMetrics
    }

    fun setIsValid(): ObjectType {
      return setIsValid
    }
}
