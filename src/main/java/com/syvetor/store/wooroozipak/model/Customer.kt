/*
 * Customer is a Jackson model of a customer. Snake-case naming maps firstName to first_name,
 * unknown keys such as avatar are dropped, and because every parameter has a default, Jackson can
 * build it with no arguments.
 */
package com.syvetor.store.wooroozipak.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class Customer(
    var id: Int = 0,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var username: String? = null
)
