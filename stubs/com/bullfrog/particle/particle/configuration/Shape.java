// Stand-in for the Particle library's particle shapes (com.bullfrog.particle, not on Maven Central).
package com.bullfrog.particle.particle.configuration;

public enum Shape {
    CIRCLE
}
